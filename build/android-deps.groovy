// Runs in phase "initialize" (gmavenplus execute). Maven cannot resolve AndroidX itself:
// AAR POMs name AAR deps with no <type> (Maven then wants .jar) and pin exact ranges
// like [1.2.0,1.2.0] that make Maven's collector fail with "Could not resolve version conflict".
// So: every <dependency> of type "aar" in pom.xml is a root; this script walks the POM graph
// itself (highest version wins, like Gradle; versions declared directly in pom.xml win),
// unpacks each AAR into target/aar/<g>/<a>-<v>/ (classes.jar, res/, AndroidManifest.xml, libs/),
// and adds to the project, before any compile: each AAR's classes.jar (+libs/*.jar) as a
// system-scope dependency, each plain-jar transitive dep as a normal jar dependency.
// Groups listed in the property android.alignGroups are kept at one version (Gradle does that from
// module-metadata constraints, which Maven POMs lack). Libraries are listed dependents-first.
// It also writes target/aar/libraries.txt (package|resdir|g:a|R.txt) for android-res.groovy.
// Relies on Maven 3.x re-resolving when project.dependencyArtifacts is replaced (tested: Maven 3.8.7).
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.model.Dependency
import org.apache.maven.model.Exclusion
import java.util.zip.ZipFile

def system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def outDir = new File(project.build.directory, 'aar')
outDir.mkdirs()

def norm = { String v ->
    if (v.startsWith('[') || v.startsWith('(')) {
        def parts = v.substring(1, v.length() - 1).split(',', -1)*.trim()
        return parts[0] ?: parts[-1]
    }
    v
}
def declared = [:]   // g:a -> version, for every dependency written in pom.xml (these win)
project.dependencies.each { declared["${it.groupId}:${it.artifactId}".toString()] = it.version }
def roots = project.dependencies.findAll { it.type == 'aar' }
def alignGroups = (project.properties['android.alignGroups'] ?: '').split(/[,\s]+/).findAll { it }
// libraries taken for their own classes alone (their dependencies are not walked)
def noTransitive = (project.properties['android.noTransitive'] ?: '').split(/[,\s]+/).findAll { it } as Set

// The registry serves only some versions of some Android libraries: where the version asked for is
// missing, take the lowest served version above it (else the highest below it).
def servedCache = [:]
def served = { String g, String a, String v ->
    def key = "$g:$a:$v".toString()
    if (!servedCache.containsKey(key)) {
        def pick = v
        try {
            system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
            system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
        } catch (Exception e) {
            def range = system.resolveVersionRange(rs, new org.eclipse.aether.resolution.VersionRangeRequest(new AetherArtifact(g, a, 'pom', '[0,)'), repos, null))
            def all = range.versions*.toString().findAll { !(it =~ /(?i)alpha|beta|rc|dev/) }
            def cv = new ComparableVersion(v)
            pick = all.find { new ComparableVersion(it) >= cv } ?: all.reverse().find { true }
            if (!pick) throw e
            log.warn("android-deps: $g:$a:$v is not served, taking $pick")
        }
        servedCache[key] = pick
    }
    servedCache[key]
}
def descriptorCache = [:]
def depsOf = { String g, String a, String v ->
    def key = "$g:$a:$v".toString()
    if (!descriptorCache.containsKey(key)) {
        def res = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
        descriptorCache[key] = res.dependencies.findAll { !it.optional && it.scope in ['compile', 'runtime', ''] }
                .collect { [it.artifact.groupId, it.artifact.artifactId, norm(it.artifact.version)] }
    }
    descriptorCache[key]
}

// Fixpoint: walk from the roots using the currently best version of each node, raise versions, repeat.
def best = [:]
def scopeOf = [:]
boolean changed = true
while (changed) {
    changed = false
    def seen = [] as Set
    def queue = roots.collect { [it.groupId, it.artifactId, it.version, (it.scope == 'test' ? 'test' : 'compile')] }
    scopeOf = [:]
    while (queue) {
        def (g, a, v, sc) = queue.remove(0)
        def ga = "$g:$a".toString()
        v = norm(v)
        if (declared[ga]) v = declared[ga]
        v = served(g, a, v)
        if (!best[ga] || new ComparableVersion(v) > new ComparableVersion(best[ga])) {
            if (best[ga]) changed = true
            best[ga] = v
        }
        if (sc == 'compile' || !scopeOf[ga]) scopeOf[ga] = sc
        if (!seen.add("$ga|$sc".toString())) continue
        if (!noTransitive.contains(ga)) depsOf(g, a, best[ga]).each { queue << [it[0], it[1], it[2], sc] }
    }
    // Gradle module metadata makes these groups move in lock-step (e.g. all androidx.lifecycle at 2.8.7);
    // Maven POMs lack those constraints, so align them here: every member gets the group's highest version.
    alignGroups.each { grp ->
        def members = best.keySet().findAll { it.startsWith(grp + ':') }
        if (!members) return
        def top = members.collect { best[it] }.max { new ComparableVersion(it) }
        members.each { ga ->
            if (best[ga] != top && !declared[ga] && new ComparableVersion(best[ga]) < new ComparableVersion(top)) {
                try { if (served(ga.split(':')[0], ga.split(':')[1], top) != top) return; depsOf(ga.split(':')[0], ga.split(':')[1], top); best[ga] = top; changed = true }
                catch (Exception e) { log.warn("android-deps: cannot align $ga to $top: ${e.message}") }
            }
        }
    }
}

def resolve = { String g, String a, String ext, String v ->
    system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, ext, v), repos, null)).artifact.file
}
def handler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def depArtifacts = new LinkedHashSet(project.dependencyArtifacts ?: [])
def addDep = { String g, String a, String v, String scope, File systemPath ->
    def d = new Dependency(groupId: g, artifactId: a, version: v, type: 'jar', scope: scope)
    if (systemPath) d.systemPath = systemPath.absolutePath
    d.addExclusion(new Exclusion(groupId: '*', artifactId: '*'))
    project.dependencies.add(d)
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', null, handler)
    if (systemPath) art.file = systemPath
    depArtifacts << art
}

// Order: every library before its own dependencies (aapt: first -S wins, like Gradle's resource merge
// where a dependent overrides its dependencies).
def visited = [] as Set
def post = []
def dfs
dfs = { String ga ->
    if (!visited.add(ga)) return
    def (g, a) = ga.split(':')
    (noTransitive.contains(ga) ? [] : depsOf(g, a, best[ga])).each { d -> def dga = "${d[0]}:${d[1]}".toString(); if (best.containsKey(dga)) dfs(dga) }
    post << ga
}
roots.each { dfs("${it.groupId}:${it.artifactId}".toString()) }
best.keySet().sort().each { dfs(it) }
def order = post.reverse()

def libraries = []
def summary = []
order.each { ga ->
    def (g, a) = ga.split(':')
    def v = best[ga]
    def pom = resolve(g, a, 'pom', v)
    def m = (pom.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/)
    def packaging = m.find() ? m.group(1) : 'jar'
    if (packaging == 'pom') return
    if (packaging == 'aar') {
        def aar = resolve(g, a, 'aar', v)
        def dir = new File(outDir, "$g/$a-$v")
        def stamp = new File(dir, '.unpacked')
        if (!stamp.exists()) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(aar).withCloseable { zip ->
                zip.entries().each { e ->
                    if (e.directory) return
                    if (e.name == 'classes.jar' || e.name == 'AndroidManifest.xml' || e.name == 'R.txt'
                            || e.name.startsWith('res/') || (e.name.startsWith('libs/') && e.name.endsWith('.jar'))) {
                        def f = new File(dir, e.name)
                        f.parentFile.mkdirs()
                        f.withOutputStream { os -> os << zip.getInputStream(e) }
                    }
                }
            }
            stamp.text = aar.path
        }
        def scope = 'system'
        def cj = new File(dir, 'classes.jar')
        if (cj.exists()) addDep(g, a, v, scope, cj)
        def libsDir = new File(dir, 'libs')
        if (libsDir.isDirectory()) libsDir.eachFileMatch(~/.*\.jar/) { lj -> addDep(g, "$a-libs-${lj.name - '.jar'}", v, scope, lj) }
        def manifest = new File(dir, 'AndroidManifest.xml')
        def pkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
        def res = new File(dir, 'res')
        def rTxt = new File(dir, 'R.txt')
        if (pkg) libraries << "$pkg|${res.exists() ? res.path : ''}|$ga|${rTxt.exists() ? rTxt.path : ''}"
        summary << "  aar  $ga:$v (${scopeOf[ga]})"
    } else if (!declared.containsKey(ga)) {
        addDep(g, a, v, scopeOf[ga] == 'test' ? 'test' : 'compile', null)
        summary << "  jar  $ga:$v (${scopeOf[ga]})"
    }
}
project.setDependencyArtifacts(depArtifacts)   // new Set => Maven re-resolves before the next mojo
new File(outDir, 'libraries.txt').text = libraries.join('\n') + '\n'
log.info("android-deps: ${summary.size()} Android dependencies resolved:\n" + summary.join('\n'))
